/*
 * Generic base for the okhttputils Callback that routes results and errors to one
 * ParlungCallAllInerface and can show a modal progress dialog for the request's duration. The
 * dialog is created in the constructor but only shown or dismissed when Show(true) has been called
 * before the request starts. Subclasses override parseNetworkResponse to turn the raw Response
 * into T; a JSONException thrown by the listener's onResponse is turned into an onError call with
 * the same id.
 */
package com.solvivel.app.parlung.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class ParlungBaseCallBack<T> extends Callback<T> {
    public ParlungCallAllInerface callback;
    /**
     * Off by default, so no dialog appears unless Show(true) is called first.
     */
    boolean show=false;
    ProgressDialog dialog;
    public ParlungBaseCallBack(Activity context, ParlungCallAllInerface callback) {
        this.callback = callback;
        dialog = new ProgressDialog(context);
    }
    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        if (show){
            if (dialog != null) {
                // Not cancelable, so the user cannot dismiss the dialog while the request is
                // running.
                dialog.setMessage("请稍后...");
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // Unchecked cast of the raw Response to T; because of erasure it never fails here, so
        // subclasses such as ParlungBaseCall replace it with real parsing.
        return (T)response;
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // Dismiss checks the same flag as onBefore, so it only acts when the dialog could have
        // been shown.
        Dismiss();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onError(e,id);
    }

    @Override
    public void onResponse(T response, int id) {
        try {
            callback.onResponse(response,id);
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse errors from the listener are sent to its own onError path instead of
            // propagating out of this callback.
            callback.onError(e,id);
        }
    }

    public void Dismiss(){
        if (show){
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
    public void Show(boolean show){
        this.show=show;
    }
}
