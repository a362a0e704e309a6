/*
 * Gives Mod Menu a factory that builds the config screen from a fresh CivitasUtils, sharing only
 * its static table.
 */
package com.example.civitasutils;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class CivitasUtilsModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new CivitasUtils().getConfigScreen(parent);
    }
}
