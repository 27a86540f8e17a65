/*
 * Base class for a network request. It holds the URL, method, listener, retry policy, cache state,
 * queue reference and sequence number, and subclasses supply parseNetworkResponse. The queue and
 * sequence fields are public and set from outside. compareTo orders requests by priority and then
 * by sequence, and finish removes the request from its queue and drops the listener. When
 * DebugLog.MarkerLog.ENABLED is set, addMarker records tags that finish closes out on the main
 * thread. A per-host trafficTag is computed once in the constructor and shown by toString.
 */
package rich;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;

public abstract class Request implements Comparable<Request> {

    /**
     * Counts constructed requests across all instances; the constructor logs the value before
     * incrementing, so the first request logs 0.
     */
    public static long requestCount;
    public final int method;
    /**
     * Null when marker logging is disabled; addMarker and finish check ENABLED before they use it.
     */
    public final DebugLog.MarkerLog markerLog = DebugLog.MarkerLog.ENABLED ? new DebugLog.MarkerLog() : null;
    public final String url;
    public Response.ReqListener listener;
    public RetryPolicy retryPolicy;
    public boolean shouldCache = true;
    public boolean canceled = false;
    public boolean responseDelivered = false;
    public Cache.Entry cacheEntry = null;
    public Integer sequence;
    public RequestQueue queue;
    /**
     * When set, getUrl returns it instead of url, but getCacheKey still builds on url.
     */
    public String overrideUrl;
    public final int trafficTag;

    public static enum Priority {LOW, NORMAL, HIGH, IMMEDIATE}

    public Request(int method, String url, Response.ReqListener listener) {
        this.method = method;
        this.url = url;
        Logger.log("Request:"+method+":"+url+":"+System.currentTimeMillis()+":"+requestCount);
        requestCount++;
        this.listener = listener;
        // getTimeoutMs later reads currentTimeoutMs from this policy.
        this.retryPolicy = new RetryPolicy(2500,0,1.0F);
        // the tag is the hash of the url's host, or 0 when there is none
        int tag = 0;
        if(!TextUtils.isEmpty(url)) {
            Uri u = Uri.parse(url);
            if(u!=null) {
                String h = u.getHost();
                if(h!=null) {
                    tag = h.hashCode();
                }
            }
        }
        this.trafficTag = tag;
    }

    public abstract Response parseNetworkResponse(NetworkRequest response);

    public VolleyError parseNetworkError(VolleyError volleyError) {
        return volleyError;
    }

    public void addMarker(String tag) {
        if(DebugLog.MarkerLog.ENABLED) {
            markerLog.add(tag,Thread.currentThread().getId());
        }
    }

    public byte[] getBody() {
        return null;
    }

    public String getCacheKey() {
        return method + ":" + url;
    }

    public void finish(final String tag) {
        // Without a queue, the request is neither removed nor has its listener cleared.
        if (queue != null) {
            queue.finish(this);
            clearListener();
        }
        if (DebugLog.MarkerLog.ENABLED) {
            // Captured before posting, so the logged id belongs to the calling thread and not to
            // the main thread.
            final long threadId = Thread.currentThread().getId();
            // the marker log is written on the main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler mainThread = new Handler(Looper.getMainLooper());
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        markerLog.add(tag, threadId);
                        markerLog.finish(Request.this.toString());
                    }
                });
                // Returns early so the marker log is not finished twice; the posted task finishes
                // it later on the main thread.
                return;
            }

            markerLog.add(tag, threadId);
            markerLog.finish(toString());
        }
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Deprecated
    public byte[] getPostBody() {
        return null;
    }

    @Deprecated
    public String getBodyContentType(){
        // only valid for BodyRequest instances; the cast fails for any other request
        BodyRequest bodyRequest = (BodyRequest) this;
        return BodyRequest.CONTENT_TYPE;
    }


    public Priority getPriority(){
        return Priority.NORMAL;
    }

    public final int getTimeoutMs(){
        return retryPolicy.currentTimeoutMs;
    }

    public void clearListener() {
        listener = null;
    }

    public String getUrl() {
        return overrideUrl!=null?overrideUrl:url;
    }

    @Override
    public int compareTo(Request other) {
        // this request always ranks as NORMAL
        Priority left = Priority.NORMAL;
        // For example, against a HIGH request (ordinal 2), right minus left is 2 - 1 = 1, so this
        // request sorts after it; with equal priority, the smaller sequence sorts first.
        Priority right = other.getPriority();

        return left == right ?
                this.sequence - other.sequence :
                right.ordinal() - left.ordinal();
    }

   @Override
   public String toString() {
       String trafficStr = Debug.buildTag("").append(Integer.toHexString(this.trafficTag)).toString();
       // The "[ ] " prefix appears only when the request is not canceled, and the priority shown
       // is always NORMAL.
       return (this.canceled?"":"[ ] ") + this.getUrl() + " " + trafficStr + " " + Priority.NORMAL + " " + this.sequence;
   }


}
