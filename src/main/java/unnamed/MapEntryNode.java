/*
 * Comparable map entry tied to a NodeMap owner. Entries order by key and compare equal to any
 * Map.Entry with an equal key and value, and every value change passes the owner's mutability
 * check first.
 */
package unnamed;

import java.util.Map;

public final class MapEntryNode implements Comparable, Map.Entry {
   public final Comparable key;
   public Object value;
   public final NodeMap owner;

   public MapEntryNode(NodeMap owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   public MapEntryNode(NodeMap owner, Map.Entry e) {
      this(owner, (Comparable)e.getKey(), e.getValue());
   }

   public static boolean objectsEqual(Object a, Object b) {
      return a == null ? b == null : a.equals(b);
   }

   /**
    * Casts the other object to MapEntryNode and this key to Comparable, so an entry of another
    * type or a null key on this entry throws.
    */
   public final int compareTo(Object o) {
      return ((Comparable)this.getKey()).compareTo((Comparable)((MapEntryNode)o).getKey());
   }

   /**
    * Null-aware on both key and value, matching the Map.Entry contract for equals.
    */
   public final boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry e = (Map.Entry)o;
         return objectsEqual(this.key, e.getKey()) && objectsEqual(this.value, e.getValue());
      }
   }

   public final Object getKey() {
      return this.key;
   }

   public final Object getValue() {
      return this.value;
   }

   /**
    * XOR of the key and value hashes, with null counted as 0, as Map.Entry requires; for example,
    * a key hashing to 5 with a null value gives 5.
    */
   public final int hashCode() {
      int keyHash = this.key == null?0:this.key.hashCode();
      Object currentValue = this.value;
      int valueHash;
      if(currentValue != null) {
         valueHash = currentValue.hashCode();
      } else {
         valueHash = 0;
      }

      return keyHash ^ valueHash;
   }

   public final Object setValue(Object newValue) {
      // The check runs before the assignment, so an exception from it leaves the old value in
      // place.
      NodeMap.checkMutable(this.owner);
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   public final String toString() {
      String keyString = String.valueOf(this.key);
      String valueString = String.valueOf(this.value);
      // The capacity is the exact length: key "a" and value 1 give "a=1", three characters.
      return (new StringBuilder(1 + String.valueOf(keyString).length() + String.valueOf(valueString).length())).append(keyString).append("=").append(valueString).toString();
   }
}
