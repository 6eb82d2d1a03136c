package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for Minecraft's camera: its position and rotation. */
public record class_4184(class_243 method_71156, Quaternionf method_23767) {
}
