/*
 * Contract for a value that exposes itself both as an Object and as bytes.
 */
package app.storage;

public interface Storable {
  Object getValue();

  byte[] serialize();
}
