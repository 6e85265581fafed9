/*
 * Callbacks for four movement directions, each given the frame's delta time.
 */
package com.landero.whodiespuzzle.Tools;

public interface DirLisenner {

    void up(float deltaTime);
    void right(float deltaTime);
    void down(float deltaTime);
    void left(float deltaTime);
}
