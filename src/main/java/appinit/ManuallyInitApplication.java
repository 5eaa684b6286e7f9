package appinit;

/**
 * An application that can start without the launch screen's consent and ad step; the launch
 * screen then waits only briefly.
 */
public interface ManuallyInitApplication {
    boolean isManuallyInit();
}
