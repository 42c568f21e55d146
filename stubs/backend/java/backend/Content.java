/*
 * Part of the stand-in backend.
 */
package backend;

final class Content {

    static Object image(String path) {
        return null;
    }

    static void register() {
    }
}
