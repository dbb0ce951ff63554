/*
 * Mod entry point; on initialization it only prints a load message.
 */
package com.alvalia;

import net.fabricmc.api.ModInitializer;

public class AlvaLia implements ModInitializer {
    @Override
    public void onInitialize() {
        System.out.println("SYNCED DOUBLE DOORS LOADED");
    }
}
