// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    public static final double BASE_FOV = 70.0;
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    public ClientLevel f_91073_ = new ClientLevel();
    /**
     * Fixed size in this stub; the real client reads its size from the window.
     */
    public final int width = 854;
    public final int height = 480;
    public Screen screen;
    public final List<NamedOverlay> overlays = new ArrayList<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new HashMap<>();
    public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new HashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public List<String> drawnOverlays = List.of();
    public double fov = BASE_FOV;

    public record NamedOverlay(String id, IGuiOverlay overlay) {
    }

    /**
     * Created lazily on the first call; the real client sets its instance when it is constructed.
     */
    public static synchronized Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    /**
     * Runs the task at once on the calling thread, while the real client hands tasks from other
     * threads to its main thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /** clearLevel(): unloads the client's level (and with it the integrated server's world). */
    public void m_91399_() {
        // Only drops the level reference in this stub; the real method also shuts down the
        // connection and related state.
        f_91073_ = null;
    }

    /** One client tick: the game-tick half of the client loop, between frames. */
    public void tick() {
        // Only the two Forge tick events are posted, and no game state advances between them.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public GuiGraphics renderFrame() {
        GuiGraphics graphics = new GuiGraphics();
        List<String> drawn = new ArrayList<>();
        ForgeGui gui = new ForgeGui();
        for (NamedOverlay overlay : overlays) {
            int before = graphics.drawn().size();
            overlay.overlay().render(gui, graphics, 0.0F, width, height);
            if (graphics.drawn().size() > before) {
                drawn.add(overlay.id());
            }
        }
        if (screen != null) {
            screen.m_88315_(graphics, 0, 0, 0.0F);
        }
        ViewportEvent.ComputeFov event = new ViewportEvent.ComputeFov(BASE_FOV);
        MinecraftForge.EVENT_BUS.post(event);
        drawnOverlays = drawn;
        fov = event.getFOV();
        return graphics;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getEntityRenderer(T entity) {
        return (EntityRenderer<T>) renderers.computeIfAbsent(entity.m_6095_(), type -> {
            EntityRendererProvider<?> provider = entityRenderers.get(type);
            if (provider == null) {
                throw new IllegalStateException("No renderer registered for " + type);
            }
            return provider.create(new EntityRendererProvider.Context());
        });
    }

    public BlockEntityRenderer<?> getBlockEntityRenderer(BlockEntityType<?> type) {
        return blockEntityRenderers.get(type).create(new BlockEntityRendererProvider.Context());
    }

    public static void requireResource(ResourceLocation id) {
        if (!"minecraft".equals(id.getNamespace()) && Minecraft.class.getResource(path(id)) == null) {
            throw new IllegalStateException("Missing asset " + id);
        }
    }

    public static JsonObject readJson(ResourceLocation id) {
        requireResource(id);
        try (InputStream stream = Minecraft.class.getResourceAsStream(path(id))) {
            return JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    private static String path(ResourceLocation id) {
        return "/assets/" + id.getNamespace() + "/" + id.getPath();
    }
}
