package app.storage;

/**
 * Holds no state or methods.
 */
public class StorageUtil {
}
