package unnamed;

import java.util.Map;

/** A helper class used to operate on Map Fields. */
public interface MapFieldHelper {

  /**
   * Gets a Java Map from a general object.
   */
  Map<?, ?> getMutableMap(Object object);

  /**
   * Gets a Java Map from a general object.
   */
  Map<?, ?> getImmutableMap(Object object);

  /** Converts an object to another form. */
  Object toImmutable(Object object);

  /** Checks a property of the provided object. */
  boolean isImmutable(Object object);

  /** Merges two maps into one. */
  Object mergeMaps(Object mu1, Object mu2);

  /** Returns the size for the given number, key and value. */
  int getSerializedSizeOf(int fieldNumber, Object isKey, Object value);

  /** Gets the map entry metadata from a generic object. */
  MapEntryMetadata<?, ?> getMetadata(Object object);

  /** Gets an object derived from the given instance. */
  Object forMapMetadata(Object defaultInstance);
}
