/*
 * Serves as the entry point Forge builds through @Mod("landlord"). Its constructor starts
 * GeckoLib, hands the mod event bus to each registry class and adds the ModItems and ModEntities
 * listeners. It then sets up networking and the game-bus handlers. The client-only setup runs only
 * when the physical side is the client. MODID and LOGGER are shared with the rest of the mod.
 */
package com.lanvonix.landlord;

import com.mojang.logging.LogUtils;
import com.lanvonix.landlord.client.LandlordClient;
import com.lanvonix.landlord.network.LandlordNetwork;
import com.lanvonix.landlord.registry.ModBlockEntities;
import com.lanvonix.landlord.registry.ModBlocks;
import com.lanvonix.landlord.registry.ModEntities;
import com.lanvonix.landlord.registry.ModItems;
import com.lanvonix.landlord.registry.ModSounds;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

@Mod(LandlordMod.MODID)
public class LandlordMod {
    /**
     * Namespace of every ResourceLocation the mod builds, such as landlord:rent.
     */
    public static final String MODID = "landlord";
    public static final Logger LOGGER = LogUtils.getLogger();

    public LandlordMod(FMLJavaModLoadingContext context) {
        GeckoLib.initialize();
        IEventBus modBus = context.getModEventBus();

        ModBlocks.register(modBus);
        ModBlockEntities.register(modBus);
        ModItems.register(modBus);
        ModEntities.register(modBus);
        ModSounds.register(modBus);
        modBus.addListener(ModItems::addCreative);
        modBus.addListener(ModEntities::registerAttributes);

        LandlordNetwork.register();
        // Both are registered as instances, so their non-static @SubscribeEvent methods, such as
        // LandlordCommands.onRegisterCommands, are the ones subscribed.
        MinecraftForge.EVENT_BUS.register(new LandlordEvents());
        MinecraftForge.EVENT_BUS.register(new LandlordCommands());
        // LandlordClient refers to client-only renderer and GUI classes, so it is called only on
        // the client dist.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            LandlordClient.register(modBus);
        }
    }
}
