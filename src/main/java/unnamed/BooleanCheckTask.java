/*
 * Runs a network check off the main thread and hands its boolean to a callback on the main thread
 * when done.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * An asynchronous task to perform a boolean check to be consumed via a callback.
 */
public class BooleanCheckTask extends AsyncTask<Void, Void, Boolean>
{
    private Context context;
    private ResultCallback callback;

    public BooleanCheckTask(Context context, ResultCallback callback)
    {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params)
    {
        return runCheck(params);
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        notifyResult(result);
    }

    /**
     * Runs on the background thread, and a subclass can override it to check something other than
     * the network.
     */
    protected Boolean runCheck(Void... params)
    {
        NetworkUtils networkUtils = new NetworkUtils(context);
        return networkUtils.check();
    }

    /**
     * Runs on the main thread; the result must be non-null because onResult takes a primitive
     * boolean.
     */
    protected void notifyResult(Boolean result)
    {
        callback.onResult(result);
    }

    public interface ResultCallback
    {
        void onResult(boolean result);
    }
}
