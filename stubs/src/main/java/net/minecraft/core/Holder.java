// Stand-in for Minecraft 1.20.1 (the host), which no registry here serves.
package net.minecraft.core;

public interface Holder<T> {
    T m_203334_();

    static <T> Holder<T> direct(T value) {
        return new Reference<>(value);
    }

    class Reference<T> implements Holder<T> {
        private final T value;

        public Reference(T value) {
            this.value = value;
        }

        @Override
        public T m_203334_() {
            return value;
        }
    }
}
