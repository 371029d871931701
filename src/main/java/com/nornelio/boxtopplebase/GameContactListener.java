package com.nornelio.boxtopplebase;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.nornelio.boxtopplebase.blocks.SpriteObject;

/**
 * Listens in on collisions and processes during a destroy queue.
 * 
 */
class GameContactListener implements ContactListener {
	
	/** contains record of model that contact listener is attached to. */
	final GameModel model;

	/**
	 * Constructor for the contact listener.
	 * 
	 * @param model the model that will be used to obtain an instance of the score view.
	 */
	GameContactListener(GameModel model) {
		super();
		this.model = model;
	}

	/**
	 * Called when two fixtures begin to touch.
	 */
	@Override
	public void beginContact(Contact contact) {
		// Both items go into shared model fields. Every body must carry SpriteObject user data, or
		// the checks below throw.
		this.model.contactItemA = (SpriteObject)(contact.getFixtureA().getBody().getUserData());
		this.model.contactItemB = (SpriteObject)(contact.getFixtureB().getBody().getUserData());
		//hide the objects where the destruction volume is contacted by one that is not wall related
		if(this.model.contactItemA.isSensorDestructor()
		&& !this.model.contactItemB.isSensorRange() && !this.model.contactItemB.isShot()){
			//hide the object
			this.model.contactItemB.consume();
			this.model.contactItemB.hide();
		}else if(this.model.contactItemB.isSensorDestructor()
		&& !this.model.contactItemA.isSensorRange() && !this.model.contactItemA.isShot()){
			//hide the object
			this.model.contactItemA.consume();
			this.model.contactItemA.hide();
		}
		//if a force sensor is contacted, have the directional force object transform the path of the matching ball
		if(this.model.contactItemA.isForceSensor()){
			model.applyDirectionalForce(contact.getFixtureB().getBody(), this.model.contactItemA);
		}else if(this.model.contactItemB.isForceSensor()){
			model.applyDirectionalForce(contact.getFixtureA().getBody(), this.model.contactItemB);
		}
		
		//if this is a regular brick, add to score
		if(this.model.scoreView != null){
			if((!this.model.contactItemB.isShot()) 
				&& ((this.model.contactItemA.isBlock() && !this.model.contactItemB.isType205()) 
				|| (this.model.contactItemA.isCrate() && this.model.contactItemB.isType205()))){
				//allow type 205 (the death obstacle) to interact with crates placed on map
				model.onHit(contact.getFixtureB().getBody(), 
					this.model.contactItemB, 
					this.model.contactItemA.getArea());
			}else if((!this.model.contactItemA.isShot()) 
				&& ((this.model.contactItemB.isBlock() && !this.model.contactItemA.isType205()) 
				|| (this.model.contactItemB.isCrate() && this.model.contactItemA.isType205()))){
				//allow type 205 (the death obstacle) to interact with crates placed on map
				model.onHit(contact.getFixtureA().getBody(), 
					this.model.contactItemA, 
					this.model.contactItemB.getArea());
			}
		}
	}

	/**
	 * Called when two fixtures stop touching.
	 */
	@Override
	public void endContact(Contact contact) {
		//if one of the objects is a destruction plane, dump into the queue
		this.model.endItemA = (SpriteObject)(contact.getFixtureA().getBody().getUserData());
		this.model.endItemB = (SpriteObject)(contact.getFixtureB().getBody().getUserData());
		// Leaving a type 502 body queues the other body. update() destroys it after the step.
		if(this.model.endItemA.isType502()){
			this.model.queueForDestruction(contact.getFixtureB().getBody(), this.model.endItemB);
		}else if(this.model.endItemB.isType502()){
			this.model.queueForDestruction(contact.getFixtureA().getBody(), this.model.endItemA);
		}
	}

	@Override
	public void postSolve(Contact c, ContactImpulse impulse) {
	}

	@Override
	public void preSolve(Contact c, Manifold m) {
	}
	
}
