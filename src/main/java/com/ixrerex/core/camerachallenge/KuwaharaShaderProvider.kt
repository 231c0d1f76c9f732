/*
 * Supplies a CameraX fragment shader that renders the camera frame as a posterised grayscale image
 * with dark edges. It snaps each coordinate to a uScaleFactor-pixel grid, runs a Kuwahara filter
 * over a (2·uRadius+1)² neighbourhood, and keeps the mean of the quadrant with the smallest summed
 * variance. That mean is converted to gray with equal weights, brightened by pow 0.7, quantised to
 * 60 levels and scaled by uIntensity. A four-neighbour Laplacian taken against the selected mean
 * then turns pixels black where the edge sum reaches 0.96.
 */
package com.ixrerex.core.camerachallenge

import androidx.camera.core.processing.ShaderProvider

internal class KuwaharaShaderProvider : ShaderProvider {

    override fun createFragmentShader(samplerVarName: String, fragCoordsVarName: String): String {
        // The sampler and coordinate names are interpolated from the arguments, so the shader uses
        // the names CameraX binds. The quadrants share the centre row and column, so each holds
        // (uRadius+1)² samples, which is the count invKernelSize uses; with radius 2 each quadrant
        // takes 9 of the 25 samples. A gray of 0.5 becomes 0.616 after pow, then floor(36.9)/60 =
        // 0.6.
        return """
	#extension GL_OES_EGL_image_external : require
	precision mediump float;
	
	uniform samplerExternalOES $samplerVarName;
	uniform float uAlphaScale;
	uniform float uScaleFactor;
	uniform float uIntensity;
	uniform int uRadius;
	uniform vec2 uResolution; 
	
	varying vec2 $fragCoordsVarName;
	
	const vec3 LUMA = vec3(0.333, 0.333, 0.333);
	const float INV_60 = 1.0 / 60.0;
	
	void main() {
		// downscale coordinates for blur
		vec2 invResolution = 1.0 / uResolution;
		vec2 scaledCoord = floor($fragCoordsVarName * uResolution / uScaleFactor) * uScaleFactor * invResolution;
		
		// kernel size for Kuwahara Filter
		float invKernelSize = 1.0 / float((uRadius + 1) * (uRadius + 1));
		
		// --- Kuwahara Filter ---
		vec3 means[4];
		vec3 variances[4];
		means[0] = means[1] = means[2] = means[3] = vec3(0.0);
		variances[0] = variances[1] = variances[2] = variances[3] = vec3(0.0);
	
		for (int y = -uRadius; y <= uRadius; ++y) {
			for (int x = -uRadius; x <= uRadius; ++x) {
				vec2 uv = scaledCoord + vec2(float(x), float(y)) * invResolution;
				vec3 color = texture2D($samplerVarName, uv).rgb;
				vec3 colorSq = color * color;
	
				// Use step functions instead of branches
				float xPos = step(0.0, float(x)); // x >= 0
				float xPosInv = step(float(x), 0.0); // x <= 0
				float yPos = step(0.0, float(y)); // y >= 0
				float yPosInv = step(float(y), 0.0); // y <= 0
				
				means[0] += color * xPos * yPos;
				variances[0] += colorSq * xPos * yPos;
				
				means[1] += color * xPos * yPosInv;
				variances[1] += colorSq * xPos * yPosInv;
				
				means[2] += color * xPosInv * yPos;
				variances[2] += colorSq * xPosInv * yPos;
				
				means[3] += color * xPosInv * yPosInv;
				variances[3] += colorSq * xPosInv * yPosInv;
			}
		}
	
		float minVariance = 1e20;
		vec3 selectedMean = vec3(0.0);
	
		for (int i = 0; i < 4; ++i) {
			vec3 mean = means[i] * invKernelSize;
			vec3 var = variances[i] * invKernelSize - mean * mean;
			float varianceSum = dot(var, vec3(1.0));
			if (varianceSum < minVariance) {
				minVariance = varianceSum;
				selectedMean = mean;
			}
		}
	
		// --- Grayscale and Stylize ---
		float gray = dot(selectedMean, LUMA);
		float whiteShift = pow(gray, 0.7);
		float discrete = floor(whiteShift * 60.0) * INV_60;
	
		vec3 filteredColor = vec3(discrete * uIntensity);
	
		// --- Simplified Laplacian Edge Detection ---
		vec3 up = texture2D($samplerVarName, $fragCoordsVarName + vec2(0.0, invResolution.y)).rgb;
		vec3 down = texture2D($samplerVarName, $fragCoordsVarName - vec2(0.0, invResolution.y)).rgb;
		vec3 right = texture2D($samplerVarName, $fragCoordsVarName + vec2(invResolution.x, 0.0)).rgb;
		vec3 left = texture2D($samplerVarName, $fragCoordsVarName - vec2(invResolution.x, 0.0)).rgb;
	
		vec3 laplacian = up + down + right + left - 4.0 * selectedMean;
		float edgeStrength = dot(laplacian, vec3(1.0));
	
		gl_FragColor = vec4(mix(filteredColor, vec3(0.0), step(0.96, edgeStrength)), 1.0);
	}
	"""
    }
}
