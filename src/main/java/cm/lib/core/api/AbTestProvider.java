package cm.lib.core.api;

/**
 * The A/B test bucket this device falls in.
 */
public interface AbTestProvider extends CoreService {
    int index();

    default int getHitIndex() {
        return index();
    }
}
