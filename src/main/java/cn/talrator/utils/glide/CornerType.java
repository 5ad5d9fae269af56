package cn.talrator.utils.glide;

/**
 * Which corners RoundCornersTransformation2 rounds.
 */
public enum CornerType {
    ALL
}
