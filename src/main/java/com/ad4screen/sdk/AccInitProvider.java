/*
 * Content provider that serves no data and exists for its onCreate, which Android runs when the
 * app process starts, before Application.onCreate; there it initializes SdkInitializer with the
 * context and then calls A4S.get on the same context.
 */
package com.ad4screen.sdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Dummy content provider used to initialize the SDK in the application context
 *
 */
public final class AccInitProvider extends ContentProvider
{
    @Override
    public boolean onCreate()
    {
        SdkInitializer.getInstance().init(getContext());

        A4S.get(getContext());

        // Returning true reports the provider as loaded.
        return true;
    }

    @Override
    public Cursor query(Uri paramUri, String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2,
            String paramString2)
    {
        // Every data operation does nothing: queries, types and inserts give null, and deletes and
        // updates report zero rows.
        return null;
    }

    @Override
    public String getType(Uri paramUri)
    {
        return null;
    }

    @Override
    public Uri insert(Uri paramUri, ContentValues paramContentValues)
    {
        return null;
    }

    @Override
    public int delete(Uri paramUri, String paramString, String[] paramArrayOfString)
    {
        return 0;
    }

    @Override
    public int update(Uri paramUri, ContentValues paramContentValues, String paramString, String[] paramArrayOfString)
    {
        return 0;
    }
}
