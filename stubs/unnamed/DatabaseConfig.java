/*
 * A builder sets the file name, which has a fixed default, and an optional encryption key.
 */
package unnamed;

/**
 * Stand-in for the object store's configuration: the file name and the encryption key.
 */
public class DatabaseConfig {
    final String name;
    final byte[] encryptionKey;

    private DatabaseConfig(Builder builder) {
        this.name = builder.name;
        this.encryptionKey = builder.encryptionKey;
    }

    public static class Builder {
        private String name = "default.realm";
        private byte[] encryptionKey;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            this.encryptionKey = key;
            return this;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(this);
        }
    }
}
