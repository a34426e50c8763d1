package com.midevio.worker.module.wages.cet.demandunblock;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalInputFilter
  implements InputFilter
{
  private final Pattern pattern;
  
  public DecimalInputFilter(int decimalDigits, int fractionalDigits)
  {
    // Each bound is one less than passed: (10, 2) gives [0-9]{0,9}+((\.[0-9]{0,1})?)||(\.)?, so up
    // to nine digits and one decimal.
    Pattern localPattern = Pattern.compile("[0-9]{0,"+ (decimalDigits - 1 )+"}+((\\.[0-9]{0," + (fractionalDigits - 1) + "})?)||(\\.)?");
    Intrinsics.checkExpressionValueIsNotNull(localPattern, "Pattern.compile(\"[0-9]{0\u2026ro - 1) + \"})?)||(\\\\.)?\")");
    pattern = localPattern;
  }
  
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    Intrinsics.checkParameterIsNotNull(source, "source");
    Intrinsics.checkParameterIsNotNull(dest, "dest");
    // The current text is checked; once it no longer matches, further input is dropped
    if (!pattern.matcher(dest).matches()) 
    {
      // An empty result drops the typed characters; null keeps them.
      return new String();
    }
    return null;
  }
}
