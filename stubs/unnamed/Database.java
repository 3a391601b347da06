/*
 * Each file path in the app's files directory maps to one cached instance, and a closed one is
 * replaced by a fresh load from the file, so init must run before getInstance. When a key is set,
 * AES in CTR mode takes its first 32 bytes as the key and the next 16 as the IV. A query copies
 * the models of its class when it is made. The sum method adds a public numeric field's values as
 * longs.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the object store, whose native library does not load on the JVM. It keeps the
 * stored models in memory and writes all of them, encrypted with the configured key, to a file of
 * the configured name in the app's files dir on every commit; opening the store reads them back.
 */
public class Database {
    private static Context appContext;
    private static final Map<String, Database> open = new HashMap<>();

    private final File file;
    private final byte[] key;
    private final ArrayList<Entity> entities;
    private boolean closed;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized Database getInstance(DatabaseConfig config) {
        File file = new File(appContext.getFilesDir(), config.name);
        Database database = open.get(file.getPath());
        if (database == null || database.closed) {
            database = new Database(file, config.encryptionKey);
            open.put(file.getPath(), database);
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    private Database(File file, byte[] key) {
        this.file = file;
        this.key = key;
        if (file.exists()) {
            try {
                ObjectInputStream in = new ObjectInputStream(cipherIn(new FileInputStream(file)));
                try {
                    entities = (ArrayList<Entity>) in.readObject();
                } finally {
                    in.close();
                }
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot open " + file, e);
            }
        } else {
            entities = new ArrayList<>();
        }
    }

    public void beginTransaction() {
    }

    public void insert(Entity entity) {
        entities.add(entity);
    }

    public void insertOrUpdate(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
    }

    public void commitTransaction() {
        try {
            ObjectOutputStream out = new ObjectOutputStream(cipherOut(new FileOutputStream(file)));
            try {
                out.writeObject(entities);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public <E extends Entity> Query<E> where(Class<E> cls) {
        return new Query<>(cls);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    private Cipher cipher(int mode) {
        if (key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, 0, 32, "AES"), new IvParameterSpec(key, 32, 16));
            return cipher;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private InputStream cipherIn(InputStream in) {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE);
        return cipher == null ? in : new CipherInputStream(in, cipher);
    }

    private OutputStream cipherOut(OutputStream out) {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
        return cipher == null ? out : new CipherOutputStream(out, cipher);
    }

    public class Query<E extends Entity> {
        private final Class<E> cls;
        private final List<E> results = new ArrayList<>();

        Query(Class<E> cls) {
            this.cls = cls;
            for (Entity entity : entities) {
                if (cls.isInstance(entity)) {
                    results.add(cls.cast(entity));
                }
            }
        }

        public E findFirst() {
            return results.isEmpty() ? null : results.get(0);
        }

        /**
         * Sum of a numeric field over the matching models; a name the model does not have is
         * refused.
         */
        public Number sum(String fieldName) {
            try {
                Field field = cls.getField(fieldName);
                long sum = 0;
                for (E entity : results) {
                    sum += ((Number) field.get(entity)).longValue();
                }
                return sum;
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new IllegalArgumentException("Field does not exist: " + fieldName, e);
            }
        }
    }
}
