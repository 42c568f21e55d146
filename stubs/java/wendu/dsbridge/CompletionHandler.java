/*
 * Stand-in for CompletionHandler of the JavaScript bridge library wendu.dsbridge (not served by any
 * registry here): hands a Java method's answer back to the page that called it.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);
}
