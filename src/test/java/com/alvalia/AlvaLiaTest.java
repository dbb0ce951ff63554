package com.alvalia;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ModInitializer;
import org.junit.Test;

public class AlvaLiaTest {
    static String json(String resource, String key) throws Exception {
        String text = new String(AlvaLiaTest.class.getResourceAsStream(resource).readAllBytes());
        Matcher value = Pattern.compile("\"" + key + "\": \\[?\"([^\"]+)").matcher(text);
        value.find();
        return value.group(1);
    }

    @Test
    public void startPrintsLoaded() throws Exception {
        ModInitializer mod = (ModInitializer) Class.forName(json("/fabric.mod.json", "main")).getConstructor().newInstance();
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            mod.onInitialize();
        } finally {
            System.setOut(console);
        }
        assertEquals("SYNCED DOUBLE DOORS LOADED", out.toString().trim());
    }
}
