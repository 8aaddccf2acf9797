package unnamed;

/*
 Interface for resolving properties keys.
*/
public interface PropertyResolver {

    /**
     * Takes a key and a default key; implementations decide the returned string.
     */
    String resolveKey(String key, String defaultKey);
}
