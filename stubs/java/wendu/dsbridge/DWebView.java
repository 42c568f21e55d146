/*
 * Stand-in for DWebView of the JavaScript bridge library wendu.dsbridge (not served by any registry
 * here). The page calls Java with
 *   window._dsbridge.call("name" or "namespace.name", JSON.stringify({data: arg, _dscbstub: "callbackName"}))
 * which runs, on the main thread, the @JavascriptInterface method name(Object data, CompletionHandler)
 * of the object added under that namespace; handler.complete(value) then calls
 * window.callbackName(value) in the page. callHandler(name, args) calls window.name(...args).
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private static final String TAG = "DWebView";

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** A null namespace lets the page call the object's methods by their bare names. */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void callHandler(String method, Object[] args) {
        callPage(method, new JSONArray(Arrays.asList(args)).toString());
    }

    private void callPage(String function, String jsonArgs) {
        evaluateJavascript("window." + function + "&&window." + function + ".apply(null," + jsonArgs + ")", null);
    }

    private void invoke(String method, Object data, CompletionHandler<Object> handler) {
        int dot = method.lastIndexOf('.');
        Object target = javascriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
        try {
            Method called = target == null ? null : target.getClass().getMethod(method.substring(dot + 1), Object.class, CompletionHandler.class);
            if (called != null && called.isAnnotationPresent(JavascriptInterface.class)) {
                called.invoke(target, data, handler);
                return;
            }
        } catch (NoSuchMethodException ignored) {
            // reported below
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method, e);
        }
        Log.w(TAG, "the page called " + method + ", which no added object offers");
    }

    private class Bridge {
        @JavascriptInterface
        public void call(String method, String argJson) throws JSONException {
            JSONObject arg = new JSONObject(argJson);
            String callback = arg.optString("_dscbstub");
            CompletionHandler<Object> handler = value -> mainHandler.post(
                    () -> callPage(callback, new JSONArray().put(String.valueOf(value)).toString()));
            mainHandler.post(() -> invoke(method, arg.opt("data"), handler));
        }
    }
}
