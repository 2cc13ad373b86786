/*
 * Runs one of two background jobs picked by mode, and the payload's type depends on the mode: a
 * Handler for mode 0, SharedPreferences for any other mode. The password job hands a value to the
 * handler in a Message. The update job builds a JSON body and queues a POST on the shared Volley
 * request queue.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Request;

import mobi.talbevo.app.undefman;

import org.json.JSONException;
import org.json.JSONObject;

import callbacks.RequestCallback;

import network.PrefsJsonRequest;
import network.RequestQueueSingleton;

public final class WorkerTask implements Runnable
{
    // Mode 0 posts the password to the handler; other modes send the update request.
    public final int mode;
    public final Context context;
    public final Object payload;
    public WorkerTask(final Context context, final Object payload, final int mode) {
        this.mode = mode;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                // Non-zero modes need a SharedPreferences payload, which is handed to
                // PrefsJsonRequest with the body.
                final SharedPreferences prefs = (SharedPreferences)this.payload;
                // If building the body throws a JSONException, no request is queued and the error
                // is dropped.
                try {
                    final JSONObject jsonObject = new JSONObject();
                    // The body sent is {"target":9,"pkg2":<package id>}.
                    jsonObject.put("target", 9);
                    jsonObject.put("pkg2", undefman.getPackageId(this.context));
                    // Both the success and error listeners use target 9.
                    final PrefsJsonRequest request = new PrefsJsonRequest(Request.Method.POST, undefman.apiUrl("update"), jsonObject, new RequestCallback(9), new RequestCallback(9), prefs);
                    RequestQueueSingleton.getInstance(this.context).add(request);
                }
                catch (JSONException ex) {}
                return;
            }
            case 0: {
                final Bundle data = new Bundle();
                data.putString("password", undefman.getPassword());
                // The value goes under the Bundle key password, so the receiving handler reads it
                // from getData(); mode 0 needs a Handler payload.
                final Message message = new Message();
                message.setData(data);
                ((Handler)this.payload).sendMessage(message);
                return;
            }
        }
    }
}
