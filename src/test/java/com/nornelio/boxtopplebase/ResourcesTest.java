/*
 * Checks that the id classes the app code refers to (LayoutIds, ViewIds, StringIds, LevelIds)
 * reach real resources under Robolectric. The game layout inflates with a Box2DView at its box2d
 * id, and the app name string has its expected text. The first level resource parses into a list
 * whose first entry is a BoardState of type -1, followed by at least one more entry.
 */
package com.nornelio.boxtopplebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nornelio.boxtopplebase.level.BoardState;
import com.nornelio.boxtopplebase.level.LevelParser;
import com.nornelio.boxtopplebase.views.Box2DView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void layoutStringAndLevelResolveThroughTheCodesIds() throws Exception {
		Context context = RuntimeEnvironment.getApplication();

		View game = LayoutInflater.from(context).inflate(LayoutIds.game, null);
		assertTrue(game.findViewById(ViewIds.box2d) instanceof Box2DView);
		assertEquals("Box Topple", context.getString(StringIds.app_name));

		ArrayList level = LevelParser.parseLevelResource(context, LevelIds.level_01_01);
		assertEquals(-1, ((BoardState) level.get(0)).getType());
		assertTrue(level.size() > 1);
	}
}
