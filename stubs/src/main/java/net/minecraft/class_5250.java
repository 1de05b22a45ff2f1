// Stand-in for Minecraft's MutableText: a literal or a translation key, with its formatting.
package net.minecraft;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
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
    /** The words of every assets/NAMESPACE/lang/en_us.json in the class path's folders. */
    private static final Map<String, String> WORDS = new HashMap<>();
    private final String literal;
    private final String key;
    public final List<class_124> formatting = new ArrayList<>();

    static {
        try {
            // Only folders load; a jar's URI makes Path.of throw, though Minecraft reads lang
            // files from jars.
            for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets"))) {
                try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
                    for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                        WORDS.putAll(new Gson().fromJson(Files.readString(lang), Map.class));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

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

    @Override
    public String getString() { return literal != null ? literal : WORDS.getOrDefault(key, key); }
}
