package com.nornelio.boxtopplebase;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.nornelio.boxtopplebase.blocks.SpriteObject;

/**
 * Selects a cannon found within the queried area.
 * 
 * 
 */
class AimQueryCallback implements QueryCallback{
	
	/** contains record of model that contact listener is attached to. */
	final GameModel model;
	
	/**
	 * Constructor for query callback.
	 * 
	 * @param model
	 */
	AimQueryCallback(GameModel model) {
		super();
		this.model = model;
	}

	@Override
	public boolean reportFixture(Fixture f) {
		//track a cannon if their tap falls within one
		if((f.getBody() != null) && (f.getBody().getUserData() != null)){
			// Flagged cannons cannot be selected.
			if(((SpriteObject)(f.getBody().getUserData())).isCannonRange() 
			&& !((SpriteObject)(f.getBody().getUserData())).isFlaggedCannon()){
				//deactivate previously aimed item so another can shine
				if(this.model.aimedItem != null){ 
					this.model.aimedItem.setActive(false);
				}
				//user has set aim for the first time or since last fire
				if(this.model.aimedBody != f.getBody()){
					//don't allow user to aim and fire within same spot
					this.model.aimChanged = true;
				}
				model.aimedBody = f.getBody();
				model.aimedItem = (SpriteObject)(this.model.aimedBody.getUserData());
				model.aimedItem.setActive(true);
			}
		}
		// true continues the query. If several cannons overlap the box, the last one reported
		// stays aimed and the others end up inactive.
		return true;
	}
}
