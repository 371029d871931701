package com.nornelio.boxtopplebase;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.nornelio.boxtopplebase.blocks.SpriteObject;

/**
 * Simple contact listener, used in preview mode.
 * Listens in on collisions and processes during a destroy queue.
 * 
 */
class SimpleContactListener implements ContactListener {
	
	/** contains record of model that contact listener is attached to. */
	final GameModel model;
	
	
	/**
	 * Constructor for the contact listener.
	 * 
	 * @param model the model that will be used to obtain an instance of the score view.
	 */
	SimpleContactListener(GameModel model) {
		super();
		this.model = model;
	}

	@Override
	public void beginContact(Contact contact) {
		//if one of the objects is a destruction plane, dump into the queue
		this.model.contactItemA = (SpriteObject)(contact.getFixtureA().getBody().getUserData());
		this.model.contactItemB = (SpriteObject)(contact.getFixtureB().getBody().getUserData());
		// In preview, touching a type 502 body queues the other at once, on begin contact. Nothing
		// is scored. queueForDestruction still skips sensor-range bodies.
		if(this.model.contactItemA.isType502()){
			this.model.queueForDestruction(contact.getFixtureB().getBody(), this.model.contactItemB);
		}else if(this.model.contactItemB.isType502()){
			this.model.queueForDestruction(contact.getFixtureA().getBody(), this.model.contactItemA);
		}
	}

	@Override
	public void endContact(Contact contact) {
		//does nothing in preview mode
	}

	@Override
	public void postSolve(Contact c, ContactImpulse impulse) {
	}

	@Override
	public void preSolve(Contact c, Manifold m) {
	}
	
}
