/*
 * Entry class bound to MODID by the Mod annotation; its constructor registers the new instance on
 * the Forge event bus.
 */
package cn.renralia.noend;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Noend.MODID)
public class Noend {
    public static final String MODID = "noend";
    public static final Logger LOGGER = LogManager.getLogger();

    public Noend() {
        MinecraftForge.EVENT_BUS.register(this);
    }
}
