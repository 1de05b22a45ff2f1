// Stand-in for Minecraft's MutableText: a literal or a translation key, with its formatting.
package net.minecraft;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;

public class class_5250 implements class_2561 {
    private static Map<String, String> words;
    private final String literal;
    private final String key;
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formatting) {
        this.formatting.addAll(List.of(formatting));
        return this;
    }

    /** A key without words reads as itself, as in the game. */
    @Override
    public String getString() { return literal != null ? literal : words().getOrDefault(key, key); }

    /** The words of every assets/NAMESPACE/lang/en_us.json on the class path. */
    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> words() {
        if (words == null) {
            words = new HashMap<>();
            try {
                for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets"))) {
                    URI uri = url.toURI();
                    if (uri.getScheme().equals("jar")) {
                        FileSystems.newFileSystem(uri, Map.of());
                    }
                    try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
                        for (Path namespace : namespaces.toList()) {
                            Path lang = namespace.resolve("lang/en_us.json");
                            if (Files.exists(lang)) {
                                words.putAll(new Gson().fromJson(Files.readString(lang), Map.class));
                            }
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return words;
    }
}
