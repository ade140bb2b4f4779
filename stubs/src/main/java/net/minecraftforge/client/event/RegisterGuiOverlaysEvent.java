// Stand-in for Forge 47 (the mod loader), which no registry here serves.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

/**
 * Each overlay is appended to a shared list under the name modId:id.
 */
public class RegisterGuiOverlaysEvent extends Event {
    private final String modId;
    private final List<Minecraft.NamedOverlay> overlays;

    public RegisterGuiOverlaysEvent(String modId, List<Minecraft.NamedOverlay> overlays) {
        this.modId = modId;
        this.overlays = overlays;
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        overlays.add(new Minecraft.NamedOverlay(modId + ":" + id, overlay));
    }
}
