/*
 * Wraps a named SharedPreferences file kept in device-protected storage, moving it there from
 * credential-encrypted storage when constructed; remove and putString write synchronously and
 * report whether the write was committed.
 */
package app.push.task;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置参数存储
 */
public class PrefsStore
{
    public final SharedPreferences prefs;


    public PrefsStore(Context context, String name)
    {
        if (context == null)
        {
            throw new NullPointerException("context is null!");
        }
        Context ctx = context.createDeviceProtectedStorageContext();
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("move_to_de_records", Context.MODE_PRIVATE);
        // move SharedPreferences file from CE to DE, record the first successful move
        if (!sharedPreferences.getBoolean(name, false) & ctx.moveSharedPreferencesFrom(context, name))
        {
            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
            sharedPreferencesEditor.putBoolean(name, true);
            sharedPreferencesEditor.apply();
        }
        prefs = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean remove(String key)
    {
        if (prefs == null)
        {
            return false;
        }
        SharedPreferences.Editor edit = prefs.edit();
        if (edit == null)
        {
            return false;
        }
        // commit writes synchronously and returns whether it succeeded, unlike the apply used for
        // the move record.
        return edit.remove(key).commit();
    }

    public boolean putString(String key, String value)
    {
        if (prefs == null)
        {
            return false;
        }
        SharedPreferences.Editor edit = prefs.edit();
        if (edit == null)
        {
            return false;
        }
        return edit.putString(key, value).commit();
    }
}
