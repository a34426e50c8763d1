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
    // (10, 2) gives [0-9]{0,10}+((\.[0-9]{0,2})?)||(\.)?, so up to ten digits and two decimals.
    Pattern localPattern = Pattern.compile("[0-9]{0,"+ decimalDigits +"}+((\\.[0-9]{0," + fractionalDigits + "})?)||(\\.)?");
    Intrinsics.checkExpressionValueIsNotNull(localPattern, "Pattern.compile(\"[0-9]{0\u2026ro - 1) + \"})?)||(\\\\.)?\")");
    pattern = localPattern;
  }
  
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    Intrinsics.checkParameterIsNotNull(source, "source");
    Intrinsics.checkParameterIsNotNull(dest, "dest");
    // The text as it would be after this edit is checked; input that would not match is dropped
    String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
    if (!pattern.matcher(result).matches()) 
    {
      // An empty result drops the typed characters; null keeps them.
      return new String();
    }
    return null;
  }
}
