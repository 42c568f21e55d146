/*
 * Part of the stand-in backend.
 */
package backend;

final class Funds {

    static void register() {
    }
}
