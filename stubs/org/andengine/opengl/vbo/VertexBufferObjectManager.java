/* Stand-in for AndEngine's VertexBufferObjectManager (a renderer's part, not rebuilt here). */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
