// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraft.core.BlockPos;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    public int permissionLevel;
    /**
     * Messages, sounds and packets are recorded in these lists and echoed to listener instead of
     * being sent over a network connection.
     */
    public final List<Component> systemMessages = new ArrayList<>();
    public final List<Component> clientMessages = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Object> packets = new ArrayList<>();
    public final List<byte[]> queuedPackets = new ArrayList<>();
    public Consumer<String> listener = line -> {
    };

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.f_8924_ = server;
    }

    @Override
    public void m_213846_(Component message) {
        systemMessages.add(message);
        listener.accept("[chat] " + message.getString());
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        clientMessages.add(message);
        listener.accept("[message] " + message.getString());
    }

    @Override
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        hearSound(sound, source, volume, pitch);
    }

    @Override
    public void hearSound(SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
        listener.accept("[sound] " + sound);
    }

    public void receivePacket(Object packet) {
        packets.add(packet);
        listener.accept("[packet] " + packet);
    }

    public PlayerAdvancements m_8960_() {
        return advancements;
    }

    /**
     * The level argument is ignored, so this only moves the player within its current level.
     */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        m_7678_(x, y, z, yRot, xRot);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    @Override
    protected void afterDeath() {
        listener.accept("[died]");
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, m_20182_(), m_284548_(), permissionLevel, this::m_213846_);
    }

    public void chat(String text) {
        if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(this, text, Component.m_237113_(text)))) {
            f_8924_.m_6846_().m_240416_(Component.m_237113_("<" + m_36316_().getName() + "> " + text), false);
        }
    }

    /**
     * Sneaking and item cooldowns are not considered here, so the block is always tried before the
     * held item.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(pos);
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, hand, pos, hit))) {
            return InteractionResult.FAIL;
        }
        BlockState state = m_9236_().m_8055_(pos);
        InteractionResult result = state.m_60734_().m_6227_(state, m_9236_(), pos, this, hand, hit);
        if (result.consumesAction()) {
            return result;
        }
        ItemStack stack = m_21120_(hand);
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().useOn(new BlockPlaceContext(this, hand, stack, hit));
    }

    /**
     * Deals only the attack damage attribute; Minecraft's crits, enchantment bonuses and cooldown
     * scaling are skipped.
     */
    public boolean attack(Entity target) {
        return target.m_6469_(DamageSource.playerAttack(this), (float) m_21133_(Attributes.f_22281_));
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        return entity.interact(this, hand);
    }

    public int performCommand(String command) {
        return f_8924_.getCommands().performPrefixedCommand(createCommandSourceStack(), command);
    }

    public static Component failure(Component message) {
        return Component.m_237113_(message.getString()).m_130940_(ChatFormatting.RED);
    }
}
