/*
 * Sets up the client side. register() adds mod-bus listeners for the entity renderers, the haunted
 * chest's block entity renderer and the four GUI overlays. It also adds game-bus listeners for
 * ScareZoom's field-of-view hook and for the client tick. The tick handler lowers the overlay and
 * ScareZoom countdowns once per client tick, so the durations given to their show() methods are in
 * game ticks. Two private renderers cover the entities drawn without GeckoLib: a scaled villager
 * model for the mannequin and a player model with armour for Bob.
 */
package com.lanvonix.landlord.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanvonix.landlord.LandlordMod;
import com.lanvonix.landlord.entity.BobEntity;
import com.lanvonix.landlord.registry.ModBlockEntities;
import com.lanvonix.landlord.registry.ModEntities;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class LandlordClient {
    /**
     * Vanilla evoker texture from the minecraft namespace, drawn on the mannequin's
     * villager-shaped model.
     */
    private static final ResourceLocation ILLAGER_TEXTURE = new ResourceLocation("minecraft", "textures/entity/illager/evoker.png");
    private static final ResourceLocation BOB_TEXTURE = new ResourceLocation(LandlordMod.MODID, "textures/entity/bob.png");

    private LandlordClient() {
    }

    public static void register(IEventBus bus) {
        bus.addListener(LandlordClient::registerRenderers);
        bus.addListener(LandlordClient::registerBlockEntityRenderers);
        bus.addListener(LandlordClient::registerOverlays);
        MinecraftForge.EVENT_BUS.addListener(ScareZoom::onComputeFov);
        MinecraftForge.EVENT_BUS.addListener(LandlordClient::onClientTick);
    }

    /**
     * The cues count game ticks, not rendered frames, so each lasts as long as asked at any frame
     * rate.
     */
    private static void onClientTick(TickEvent.ClientTickEvent event) {
        // The client tick event fires at both START and END, so filtering on one phase lowers each
        // countdown by exactly one per tick.
        if (event.phase == TickEvent.Phase.END) {
            MistakeOverlay.tick();
            BobBlinkOverlay.tick();
            BobJumpscareOverlay.tick();
            CursedFlashOverlay.tick();
            ScareZoom.tick();
        }
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.LANDLORD.get(), LandlordGeoRenderer::new);
        event.registerEntityRenderer(ModEntities.BANISHED.get(), BanishedGeoRenderer::new);
        event.registerEntityRenderer(ModEntities.CURSED_VILLAGER.get(), CursedVillagerGeoRenderer::new);
        // The mannequin uses the shared HorrorVillagerRenderer with the evoker texture at 0.95
        // scale rather than a class of its own.
        event.registerEntityRenderer(ModEntities.MANNEQUIN.get(), context -> new HorrorVillagerRenderer<>(context, ILLAGER_TEXTURE, 0.95F));
        event.registerEntityRenderer(ModEntities.BOB.get(), BobRenderer::new);
    }

    private static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Vanilla ChestRenderer draws the haunted chest, matching HauntedChestBlock's use of
        // ChestBlock as its parent.
        event.registerBlockEntityRenderer(ModBlockEntities.HAUNTED_CHEST.get(), ChestRenderer::new);
    }

    private static void registerOverlays(RegisterGuiOverlaysEvent event) {
        MistakeOverlay.register(event);
        BobBlinkOverlay.register(event);
        BobJumpscareOverlay.register(event);
        CursedFlashOverlay.register(event);
    }

    /**
     * Villager-model renderer with one fixed texture and a uniform size factor, generic over any
     * Monster subtype. Every instance passes the same 0.5F to super.
     */
    private static final class HorrorVillagerRenderer<T extends Monster> extends MobRenderer<T, VillagerModel<T>> {
        private final ResourceLocation texture;
        private final float scale;

        private HorrorVillagerRenderer(EntityRendererProvider.Context context, ResourceLocation texture, float scale) {
            super(context, new VillagerModel<>(context.m_174023_(ModelLayers.f_171210_)), 0.5F);
            this.texture = texture;
            this.scale = scale;
        }

        @Override
        public ResourceLocation m_5478_(T entity) {
            return texture;
        }

        @Override
        protected void m_7546_(T entity, PoseStack poseStack, float partialTickTime) {
            // Scales all three axes by the same factor, so 0.95F draws the mannequin at 95 percent
            // of the model's size without distorting it.
            poseStack.m_85841_(scale, scale, scale);
        }
    }

    /**
     * Draws Bob with a player model and adds a HumanoidArmorLayer built from two humanoid models,
     * so armour Bob wears is rendered. Every Bob uses BOB_TEXTURE.
     */
    private static final class BobRenderer extends HumanoidMobRenderer<BobEntity, PlayerModel<BobEntity>> {
        private BobRenderer(EntityRendererProvider.Context context) {
            super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F);
            this.m_115326_(new HumanoidArmorLayer<>(
                    this,
                    new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                    new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                    context.m_266367_()));
        }

        @Override
        public ResourceLocation m_5478_(BobEntity entity) {
            return BOB_TEXTURE;
        }
    }
}
