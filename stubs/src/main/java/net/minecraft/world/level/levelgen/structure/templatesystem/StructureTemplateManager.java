// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.zip.GZIPInputStream;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads templates only from .nbt files on the classpath and caches each result, a missing file
 * included.
 */
public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> templates = new HashMap<>();

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return templates.computeIfAbsent(id, StructureTemplateManager::load);
    }

    @SuppressWarnings("unchecked")
    private static Optional<StructureTemplate> load(ResourceLocation id) {
        String path = "/data/" + id.getNamespace() + "/structures/" + id.getPath() + ".nbt";
        try (InputStream stream = StructureTemplateManager.class.getResourceAsStream(path)) {
            if (stream == null) {
                return Optional.empty();
            }
            DataInputStream in = new DataInputStream(new GZIPInputStream(stream));
            in.readByte();
            in.readUTF();
            Map<String, Object> root = (Map<String, Object>) readPayload(in, 10);
            List<BlockState> palette = new ArrayList<>();
            for (Object entry : (List<Object>) root.get("palette")) {
                // An unknown block name becomes air.
                Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation((String) ((Map<String, Object>) entry).get("Name")));
                // Only the block's default state is kept, whereas Minecraft also applies the
                // palette entry's Properties.
                palette.add((block == null ? Blocks.f_50016_ : block).m_49966_());
            }
            Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
            for (Object entry : (List<Object>) root.get("blocks")) {
                Map<String, Object> block = (Map<String, Object>) entry;
                blocks.put(toPos((List<Object>) block.get("pos")), palette.get((Integer) block.get("state")));
            }
            return Optional.of(new StructureTemplate(blocks));
        } catch (IOException exception) {
            // A read error is thrown here, whereas Minecraft logs it and returns an empty
            // Optional.
            throw new UncheckedIOException(exception);
        }
    }

    private static BlockPos toPos(List<Object> xyz) {
        return new BlockPos((Integer) xyz.get(0), (Integer) xyz.get(1), (Integer) xyz.get(2));
    }

    private static Object readPayload(DataInputStream in, int type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 8: return in.readUTF();
            case 7: case 11: case 12: {
                int length = in.readInt();
                List<Object> values = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    values.add(readPayload(in, type == 7 ? 1 : type == 11 ? 3 : 4));
                }
                return values;
            }
            case 9: {
                int elementType = in.readByte();
                int length = in.readInt();
                List<Object> values = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    values.add(readPayload(in, elementType));
                }
                return values;
            }
            case 10: {
                Map<String, Object> values = new LinkedHashMap<>();
                for (int child = in.readByte(); child != 0; child = in.readByte()) {
                    values.put(in.readUTF(), readPayload(in, child));
                }
                return values;
            }
            default: throw new IOException("Unknown NBT tag " + type);
        }
    }
}
