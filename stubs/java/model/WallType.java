package model;

/**
 * Stand-in for the Offertoro SDK, which no registry serves: the kind of wall.
 */
public enum WallType {
    SDK_WALL
}
