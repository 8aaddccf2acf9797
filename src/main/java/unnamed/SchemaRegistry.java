/*
 * Holds two MessageSchema singletons built once at class load: a LiteSchema and a full schema
 * loaded by reflection.
 */
package unnamed;

/** Contains schema used to access protobuf messages. */
public final class SchemaRegistry {
  public static final MessageSchema fullSchema = loadFullSchema();
  public static final MessageSchema liteSchema = new LiteSchema();

  public static MessageSchema getFullSchema() {
    return fullSchema;
  }

  public static MessageSchema getLiteSchema() {
    return liteSchema;
  }

  public static MessageSchema loadFullSchema() {
    Class<?> clazz;
    try {
      clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      return (MessageSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
