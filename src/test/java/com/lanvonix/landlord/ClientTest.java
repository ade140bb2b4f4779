/*
 * Checks client behaviour against a TestWorld and a client instance whose renderFrame returns its
 * draw calls, with fov and drawnOverlays showing what appeared. Server-side LandlordNetwork calls
 * queue overlay cues and a zoom. spend() clears the screen, then ticks until nothing shows,
 * counting the ticks each cue was visible. Other tests cover the resource pack prompt's texts and
 * buttons, and each entity renderer's texture, model, animation and scale, including the
 * banished's swap while transforming.
 */
package com.lanvonix.landlord;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanvonix.landlord.client.LandlordGeoModel;
import com.lanvonix.landlord.client.ResourcePackPromptScreen;
import com.lanvonix.landlord.entity.BanishedEntity;
import com.lanvonix.landlord.entity.LandlordEntity;
import com.lanvonix.landlord.network.LandlordNetwork;
import com.lanvonix.landlord.registry.ModBlockEntities;
import com.lanvonix.landlord.registry.ModEntities;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Client cues, the resource pack prompt, the renderers and their assets. */
class ClientTest {
    /**
     * These are the ids as reported in drawnOverlays. The zoom has no id, so spend() tracks it as
     * "zoom".
     */
    private static final String MISTAKE = "landlord:mistake_overlay";
    private static final String BLINK = "landlord:bob_blink_overlay";
    private static final String JUMPSCARE = "landlord:bob_jumpscare_overlay";
    private static final String FLASH = "landlord:cursed_flash_overlay";
    private final TestWorld world = new TestWorld();
    /**
     * State on this client carries over between tests, so each test first drains cues with spend()
     * or resets the level.
     */
    private final Minecraft mc = Minecraft.m_91087_();
    /**
     * render() sets this so a test can read the scale the renderer applied.
     */
    private PoseStack pose;

    @Test
    void serverCuesDrawForTheirFramesZoomAndPlayTheWav() throws Exception {
        var player = world.join("Steve", 0, 0);
        // Drains whatever the join left showing, so the counts below start from zero.
        spend();
        LandlordNetwork.sendMistakeOverlay(player, 60);
        LandlordNetwork.sendBobBlink(player, 70);
        LandlordNetwork.sendBobJumpscare(player, 40);
        LandlordNetwork.sendScareZoom(player, 45);
        PrintStream err = System.err;
        var log = new ByteArrayOutputStream();
        // The WAV player reports to stderr from its own thread. The capture is restored in the
        // finally block even if a join fails.
        System.setErr(new PrintStream(log, true));
        try {
            // A hunting cursed villager sends the colour flash and the chase WAV.
            world.spawn(ModEntities.CURSED_VILLAGER.get(), 0.5, 64.0, 4.5).m_6710_(player);
            world.tick(1);
            // Joining every landlord-wav- thread ensures its log line is written before the check.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("landlord-wav-")) {
                    thread.join();
                }
            }
        } finally {
            System.setErr(err);
        }
        // Played, or unplayable without a sound device; a missing file is logged by path.
        assertTrue(log.toString().contains("WAV sound cursed_villager_chase"), log::toString);

        List<Drawn> drawn = mc.renderFrame().drawn();
        // While the zoom shows, fov is 70 * 0.35 = 24.5.
        assertEquals(70 * 0.35, mc.fov, 1e-9);
        assertEquals(new Drawn("text", "YOU MADE A MISTAKE", null, 0, 26, 108, 9, 0xFFFF0000, 854 / 109.0F), drawn.get(0));
        // The image is scaled to cover the screen, not tiled.
        assertEquals(new Drawn("blit", null, id("textures/gui/bob_jumpscare.png"), 0, -82, 854, 644, 0, 854 / 333.0F), drawn.get(3));
        // Each cue lasts exactly its ticks. The flash's 320 comes from the cursed villager's hunt.
        assertEquals(Map.of(MISTAKE, 60, BLINK, 70, JUMPSCARE, 40, FLASH, 320, "zoom", 45), spend());
    }

    @Test
    void overlappingCuesKeepTheLongerAndTheBlinkPeaksMidway() {
        var player = world.join("Steve", 0, 0);
        spend();
        // Neither the last nor the first cue wins, and durations do not add up.
        for (int ticks : new int[] {3, 5, 2}) {
            LandlordNetwork.sendMistakeOverlay(player, ticks);
            LandlordNetwork.sendBobBlink(player, ticks);
            LandlordNetwork.sendBobJumpscare(player, ticks);
            LandlordNetwork.sendCursedFlash(player, ticks);
            LandlordNetwork.sendScareZoom(player, ticks);
        }
        // Sends of 3, then 5, then 2 ticks leave 5 for every cue.
        assertEquals(Map.of(MISTAKE, 5, BLINK, 5, JUMPSCARE, 5, FLASH, 5, "zoom", 5), spend());

        LandlordNetwork.sendBobBlink(player, 70);
        List<Integer> alphas = new ArrayList<>();
        for (int tick = 0; tick < 70; tick++) {
            // The top byte of the ARGB colour is the alpha.
            alphas.add(mc.renderFrame().drawn().get(0).color() >>> 24);
            mc.tick();
        }
        assertEquals(230, Collections.max(alphas));
        // Over a 70-tick blink the alpha peaks at 230 on tick 35, halfway through.
        assertEquals(35, alphas.indexOf(230));
    }

    @Test
    void promptOpensOnJoinAndOnlyItsButtonsLeaveIt() {
        // An earlier test may have left the world.
        ClientLevel level = mc.f_91073_ = new ClientLevel();
        spend();
        var player = world.join("Alex", 0, 0);
        var screen = assertInstanceOf(ResourcePackPromptScreen.class, mc.screen);
        assertEquals(List.of("Enable Resource Pack", "You have to turn on the Overdue Sounds resource pack to play.",
                "Open Resource Packs, enable Overdue Sounds, then come back.", "I Enabled It", "Leave World"),
                mc.renderFrame().drawn().stream().filter(d -> d.kind().equals("text")).map(Drawn::text).toList());
        screen.keyPressed(256, 0, 0); // Esc
        // Esc leaves the prompt open. Only "I Enabled It" closes it, and that keeps the
        // connection.
        assertSame(screen, mc.screen);
        click("I Enabled It");
        assertNull(mc.screen);
        assertFalse(level.isDisconnected());

        LandlordNetwork.sendResourcePackPrompt(player);
        click("Leave World");
        // "Leave World" disconnects, clears the client level and opens the title screen.
        assertTrue(level.isDisconnected());
        assertNull(mc.f_91073_);
        assertInstanceOf(TitleScreen.class, mc.screen);
    }

    @Test
    void renderersResolveTheirAssetsAndAnimationsAndTheBanishedSwapsWhileTransforming() {
        var player = world.join("Steve", 0, 0);
        var landlord = world.spawn(ModEntities.LANDLORD.get(), 3.5, 64.0, 3.5);
        assertEquals(id("textures/entity/the_landlord.png"), render(landlord));
        assertEquals("animation.the_landlord.idle", animation(landlord));
        var cursed = world.spawn(ModEntities.CURSED_VILLAGER.get(), -3.5, 64.0, 3.5);
        cursed.m_7327_(player);
        assertEquals(id("textures/entity/cursed_villager.png"), render(cursed));
        assertEquals("animation.cursedvillager.cursed_villager.attack", animation(cursed));

        var mannequin = world.spawn(ModEntities.MANNEQUIN.get(), 3.5, 64.0, -3.5);
        assertEquals(new ResourceLocation("minecraft", "textures/entity/illager/evoker.png"), render(mannequin));
        // The mannequin is drawn at 0.95 on all three axes.
        assertArrayEquals(new float[] {0.95F, 0.95F, 0.95F}, pose.scale());
        assertInstanceOf(VillagerModel.class, ((LivingEntityRenderer<?, ?>) mc.getEntityRenderer(mannequin)).getModel());
        var bob = world.spawn(ModEntities.BOB.get(), -3.5, 64.0, -3.5);
        assertEquals(id("textures/entity/bob.png"), render(bob));
        var humanoid = (LivingEntityRenderer<?, ?>) mc.getEntityRenderer(bob);
        assertFalse(assertInstanceOf(PlayerModel.class, humanoid.getModel()).isSlim());
        assertInstanceOf(HumanoidArmorLayer.class, humanoid.getLayers().get(0));
        assertInstanceOf(ChestRenderer.class, mc.getBlockEntityRenderer(ModBlockEntities.HAUNTED_CHEST.get()));

        var banished = world.spawn(ModEntities.BANISHED.get(), 0.5, 64.0, 3.5);
        var model = ((GeoEntityRenderer<BanishedEntity>) mc.getEntityRenderer(banished)).getGeoModel();
        assertEquals(id("textures/entity/the_banished.png"), render(banished));
        assertEquals(id("geo/entity/the_banished.geo.json"), model.getModelResource(banished));
        assertEquals("animation.the_banished.slouched_breathing", animation(banished));
        // Three player attacks start the transformation. After that, the texture, the geo model
        // and the animation all switch to the preview set.
        for (int hit = 0; hit < 3; hit++) {
            player.attack(banished);
        }
        assertEquals(id("textures/entity/the_banished_transformation_preview.png"), render(banished));
        assertEquals(id("geo/entity/the_banished_transformation_preview.geo.json"), model.getModelResource(banished));
        assertEquals("animation.the_banished.transformation_preview", animation(banished));

        // The renders above prove the shipped files only if a missing one fails.
        assertThrows(IllegalStateException.class, () -> new GeoEntityRenderer<>(new EntityRendererProvider.Context(), new LandlordGeoModel() {
            @Override
            public ResourceLocation getTextureResource(LandlordEntity entity) {
                return id("textures/entity/landlord.png");
            }
        }).render(landlord, 0.0F, new PoseStack()));
    }

    // Closes any screen, then counts the game ticks in which each overlay and the zoom show, at three
    // frames a tick, until all are spent.
    private Map<String, Integer> spend() {
        // Closes any open screen first, so an open prompt does not hide the overlays.
        mc.m_91152_(null);
        Map<String, Integer> ticks = new HashMap<>();
        // If cues are still showing after 1000 ticks, the loop fails instead of running forever.
        for (int tick = 0; tick < 1000; tick++) {
            Set<String> shown = new HashSet<>();
            for (int frame = 0; frame < 3; frame++) {
                mc.renderFrame();
                shown.addAll(mc.drawnOverlays);
                // Any fov other than 70 counts as the zoom showing in that tick.
                if (mc.fov != 70.0) {
                    shown.add("zoom");
                }
            }
            // The first tick in which nothing shows ends the count.
            if (shown.isEmpty()) {
                return ticks;
            }
            shown.forEach(id -> ticks.merge(id, 1, Integer::sum));
            mc.tick();
        }
        throw new AssertionError("cues never end");
    }

    private void click(String label) {
        // If no button has the label, orElseThrow fails the test. The click lands one pixel inside
        // the button's corner.
        var button = mc.screen.buttons().stream().filter(b -> b.getMessage().getString().equals(label)).findFirst().orElseThrow();
        mc.screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
    }

    private <T extends Entity> ResourceLocation render(T entity) {
        // A fresh PoseStack per render means the scale read afterwards belongs to that entity
        // alone.
        pose = new PoseStack();
        return mc.getEntityRenderer(entity).render(entity, 0.0F, pose);
    }

    private static String animation(GeoEntity entity) {
        // Reads the current raw animation of main_controller. BanishedTest reads the triggered
        // animation instead.
        return entity.getAnimatableInstanceCache().getManager().getAnimationControllers().get("main_controller")
                .getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation(LandlordMod.MODID, path);
    }
}
