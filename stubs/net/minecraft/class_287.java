// Stand-in for the game's buffer builder (Minecraft 1.21.1, intermediary names): keeps each vertex as x, y, z, r, g, b, a.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 implements class_4588 {
    private final class_293.class_5596 mode;
    private final List<float[]> vertices = new ArrayList<>();

    /**
     * The mode is kept but no format is, so vertices are never checked for missing elements, as
     * the game's builder checks them.
     */
    public class_287(class_293.class_5596 mode) { this.mode = mode; }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f p = matrix.transformPosition(new Vector3f(x, y, z));
        vertices.add(new float[] {p.x, p.y, p.z, 0, 0, 0, 0});
        return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        float[] v = vertices.get(vertices.size() - 1);
        v[3] = red;
        v[4] = green;
        v[5] = blue;
        v[6] = alpha;
        return this;
    }

    public class_9801 method_60800() { return new class_9801(mode, vertices); }
}
