/*
 * An InputEvent whose type is preset to touchDown on construction.
 */
package com.landero.whodiespuzzle.game.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickedEvent extends InputEvent{
	public ClickedEvent() {
		this.setType(InputEvent.Type.touchDown);
	}
}
