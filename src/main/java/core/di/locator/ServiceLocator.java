package core.di.locator;

import org.koin.java.KoinJavaComponent;

/**
 * Static access to the Koin container for classes that are not Koin components.
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }
}
