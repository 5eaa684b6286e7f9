package ads.wrapper;

/**
 * A module of the ad library: the unit managers and the service registry a ModuleHost hands out.
 * clear resets the module's units; destroy is called by ModuleContainer.destroyAll.
 */
public interface Module {
    void clear();

    default void destroy() {
    }
}
