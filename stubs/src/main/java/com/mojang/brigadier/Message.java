// Stand-in for Brigadier, which no registry here serves.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
