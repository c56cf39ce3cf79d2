package recursos;

/**
 * Pauses the current thread, giving the printer time to take in what was written.
 */
public class DemoSleeper {

    public static void sleep(long _milisegundos) {
        try {
            Thread.sleep(_milisegundos);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
