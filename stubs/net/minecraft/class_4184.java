// Stand-in for the game's camera (Minecraft 1.21.1, intermediary names): the game moves it to the player's eyes each frame.
package net.minecraft;

public class class_4184 {
    public class_243 pos = new class_243(0, 0, 0);

    public class_243 method_19326() { return pos; }
}
