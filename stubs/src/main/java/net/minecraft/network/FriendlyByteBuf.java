// Stand-in for Minecraft's FriendlyByteBuf: wraps a netty ByteBuf and writes the game's values into it.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
	private final ByteBuf buf;

	public FriendlyByteBuf(ByteBuf buf) {
		this.buf = buf;
	}

	public FriendlyByteBuf writeInt(int value) {
		buf.writeInt(value);
		return this;
	}

	public int readInt() {
		return buf.readInt();
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		// This writes three ints, while the real buffer packs the position into one long.
		return writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z());
	}

	public BlockPos m_130135_() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	public FriendlyByteBuf m_130070_(String s) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeInt(bytes.length);
		buf.writeBytes(bytes);
		return this;
	}

	public String m_130277_() {
		byte[] bytes = new byte[readInt()];
		buf.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public FriendlyByteBuf m_130055_(ItemStack stack) {
		// This writes the registry name, an int count and typed tags, unlike the real buffer's
		// present flag, numeric id, byte count and NBT.
		m_130070_(stack.m_41619_() ? "" : ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
		if (stack.m_41619_())
			return this;
		writeInt(stack.m_41613_());
		Map<String, Object> tags = stack.getTag() == null ? Map.of() : stack.getTag().tags;
		writeInt(tags.size());
		tags.forEach((key, value) -> {
			m_130070_(key);
			if (value instanceof Double d)
				buf.writeByte(6).writeDouble(d);
			else if (value instanceof Byte b)
				buf.writeByte(1).writeByte(b);
			else {
				buf.writeByte(8);
				m_130070_((String) value);
			}
		});
		return this;
	}

	public ItemStack m_130267_() {
		String id = m_130277_();
		if (id.isEmpty())
			return ItemStack.f_41583_;
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), readInt());
		for (int i = readInt(); i > 0; i--) {
			String key = m_130277_();
			byte type = buf.readByte();
			stack.m_41784_().tags.put(key, type == 6 ? (Object) buf.readDouble() : type == 1 ? (Object) buf.readByte() : m_130277_());
		}
		return stack;
	}
}
